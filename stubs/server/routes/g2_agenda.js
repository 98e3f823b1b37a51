// Agenda of an event: sessions by day and track, my agenda (add/remove), session detail and speakers,
// session codes and surveys that earn points, and the leaderboard computed from the points users earned.
module.exports = function (app, db, h) {
  for (const p of db.g2_seed_points || []) h.addPoints(p.user_id, p.points, p.why);
  // Alan is registered for the Spring Career Fair too, whose agenda is not out yet
  db.event_registrations.push(...db.g2_registrations);

  function user(req, res) {
    const u = h.user(req);
    if (!u) h.reply(res, 401, 'Session expired, please log in again');
    return u;
  }
  const eventOf = req => String(req.body.eid || req.body.event_id);
  const sessionsOf = req => db.agendas.filter(a => String(a.event_id) === eventOf(req))
    .sort((a, b) => a.start_date.localeCompare(b.start_date));
  const attendees = a => db.my_agenda.filter(m => m.agenda_id === a.id).map(m => db.users.find(u => u.id === m.user_id)).filter(Boolean);
  const inMyAgenda = (u, a) => db.my_agenda.some(m => m.user_id === u.id && m.agenda_id === a.id);
  const codeEntered = (u, a) => db.agenda_codes.some(c => c.user_id === u.id && c.agenda_id === a.id);
  const surveyTaken = (u, a) => db.survey_answers.some(c => c.user_id === u.id && c.agenda_id === a.id);
  const hasActivity = a => Boolean(a.code || a.survey_title);
  const find = req => db.agendas.find(a => String(a.id) === String(req.body.agenda_id));

  // a session as the agenda list reads it, for user u (a speaker's sessions too, g3)
  h.agendaItem = item;
  function item(a, u) {
    const { code, code_points, survey_points, ...rest } = a;
    const people = attendees(a);
    return Object.assign(rest, {
      my_agenda: inMyAgenda(u, a) ? '1' : '0',
      is_enterCode: hasActivity(a) ? (codeEntered(u, a) ? '1' : '0') : '',
      is_survey: hasActivity(a) ? (surveyTaken(u, a) ? '1' : '0') : '',
      attendees_images: people.map(p => p.image || '').join(','),
      attendees_count: String(people.length),
      userAgendaData: people.map(p => ({ fname: p.fname, lname: p.lname, company_name: p.company_name, image: p.image }))
    });
  }

  // data: one array of sessions per day, days in order
  function agendaReply(req, res, u, list) {
    const data = {};
    for (const a of list) (data[a.st_date] = data[a.st_date] || []).push(item(a, u));
    const tracks = db.agenda_tracks.filter(t => String(t.event_id) === eventOf(req)).map(t => ({ id: t.id, name: t.name }));
    h.reply(res, 200, 'Agenda', { cmd: 'getNewAgendas', data, tracks, imgPath: h.imgPath(req), attendeeImgPath: h.imgPath(req) });
  }

  app.post('/getNewAgendas', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const list = sessionsOf(req);
    if (!list.length) return h.reply(res, 404, 'No agenda for this event');
    agendaReply(req, res, u, list);
  });

  app.post('/fgetNewAgendas', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const { track_id, filter_date } = req.body;
    agendaReply(req, res, u, sessionsOf(req).filter(a => (!track_id || String(a.track_id) === String(track_id))
      && (!filter_date || a.st_date === filter_date)));
  });

  app.post('/getAgendaDetails', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const a = find(req);
    if (!a) return h.reply(res, 404, 'No such session');
    // a session without a header or sponsor image has none: null
    const detail = {
      id: a.id, name: a.name, description: a.description, my_agenda: inMyAgenda(u, a) ? 1 : 0, header_img: a.header_img || null,
      location_name: a.location_name, sponsor_img: a.sponsor_img || null, attendees_images: attendees(a).map(p => p.image || '').join(','),
      speaker_id: a.speaker_id, point: a.id, point_title: a.point_title, point_description: a.point_description,
      survey: a.id, survey_title: a.survey_title, survey_questions: a.survey_questions
    };
    h.reply(res, 200, 'Agenda detail', { cmd: 'getAgendaDetails', data: [detail], imgPath: h.imgPath(req), attendeeImgPath: h.imgPath(req) });
  });

  // the speakers of a session (speaker_id: "1,2"), each with the sessions they speak at
  app.post('/userSpekerList', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const ids = String(req.body.speaker_id || '').split(',').map(s => s.trim());
    const data = (db.speakers || []).filter(s => ids.includes(String(s.id))).map(({ event_id, ...s }) => Object.assign(s, {
      agenda_detail: db.agendas.filter(a => a.event_id === event_id && a.speaker_id.split(',').includes(String(s.id))).map(a => item(a, u))
    }));
    h.reply(res, 200, 'Speakers', { data, imgPath: h.imgPath(req) });
  });

  app.post('/addAgenda', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const a = find(req);
    if (!a) return h.reply(res, 404, 'No such session');
    if (inMyAgenda(u, a)) return h.reply(res, 409, 'Already in your agenda');
    db.my_agenda.push({ user_id: u.id, agenda_id: a.id });
    h.reply(res, 200, 'Added to your agenda');
  });

  app.post('/removeAgenda', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const a = find(req);
    if (!a || !inMyAgenda(u, a)) return h.reply(res, 404, 'Not in your agenda');
    db.my_agenda = db.my_agenda.filter(m => !(m.user_id === u.id && m.agenda_id === a.id));
    h.reply(res, 200, 'Removed from your agenda');
  });

  // a session's code: the right one earns its points once
  app.post('/sendCode', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const a = find(req);
    if (!a || !a.code) return h.reply(res, 404, 'No code for this session');
    if (String(req.body.code || '').trim().toUpperCase() !== a.code.toUpperCase()) return h.reply(res, 400, 'Wrong code');
    if (codeEntered(u, a)) return h.reply(res, 409, 'Code already entered');
    db.agenda_codes.push({ user_id: u.id, agenda_id: a.id });
    h.addPoints(u.id, a.code_points, 'Code of ' + a.name);
    h.reply(res, 200, 'Code accepted, you earned ' + a.code_points + ' points');
  });

  // a session's survey: the answer is stored and earns the survey's points once
  app.post('/sendSurvey', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const a = find(req);
    if (!a || !a.survey_title) return h.reply(res, 404, 'No survey for this session');
    if (surveyTaken(u, a)) return h.reply(res, 409, 'Survey already taken');
    db.survey_answers.push({ user_id: u.id, agenda_id: a.id, answer: String(req.body.code) });
    h.addPoints(u.id, a.survey_points, 'Survey of ' + a.name);
    h.reply(res, 200, 'Thank you for taking the survey');
  });

  // an earn-point question; the app reads the message of every answer, right or wrong
  app.post('/submitAnswer', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const q = db.earn_points.find(p => String(p.id) === String(req.body.point_id));
    if (!q) return h.reply(res, 404, 'No such question');
    if (db.earn_point_answers.some(x => x.user_id === u.id && x.point_id === q.id)) return h.reply(res, 200, 'Already answered');
    if (String(req.body.code || '').trim().toLowerCase() !== q.answer.toLowerCase()) return h.reply(res, 200, 'Wrong answer, try again');
    db.earn_point_answers.push({ user_id: u.id, point_id: q.id });
    h.addPoints(u.id, q.points, q.title);
    h.reply(res, 200, 'Right answer, you earned ' + q.points + ' points');
  });

  // ranking of the users of the program by the points they earned; the questions the user has yet to answer
  app.post('/leaderboard', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const row = x => ({ email: x.email, fname: x.fname, lname: x.lname, company_name: x.company_name, image: x.image, points: h.pointsOf(x.id) });
    const ranking = db.users.filter(x => String(x.parentId) === String(u.parentId)).map(row)
      .sort((a, b) => b.points - a.points || String(a.fname).localeCompare(String(b.fname)));
    const me = row(u);
    if (!db.points.some(p => p.user_id === u.id)) me.points = null;
    const points = db.earn_points.filter(p => String(p.event_id) === eventOf(req)
      && !db.earn_point_answers.some(x => x.user_id === u.id && x.point_id === p.id)).map(({ answer, ...q }) => q);
    h.reply(res, 200, 'Leaderboard', { leaderBoard: ranking, points, userProfile: [me], imgPath: h.imgPath(req) });
  });
};
