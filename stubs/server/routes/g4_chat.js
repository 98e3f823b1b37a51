// Messages: the event's users and exhibitors one can chat with (REST on the chat port), and the
// one-to-one chat over socket.io: rooms, their history, delivery to both users, online users.

module.exports = function (app, db, h) {
  const same = (a, b) => String(a) === String(b);
  const name = u => (u.fname + ' ' + u.lname).trim();
  const keyOf = (eventId, a, b) => 'room-' + eventId + '-' + Math.min(a, b) + '-' + Math.max(a, b);
  const inEvent = (userId, eventId) => db.event_registrations.some(r => same(r.user_id, userId) && same(r.event_id, eventId));
  const match = (text, kw) => !kw || text.toLowerCase().includes(String(kw).toLowerCase());

  // every user of the event but the asking one; pageNo pages by 10, no pageNo gives all
  app.post('/loaduser', (req, res) => {
    const { event_id, user_id, pageNo, keyword } = req.body;
    if (!db.users.some(u => same(u.id, user_id))) return h.reply(res, 401, 'Unknown user');
    let list = db.users.filter(u => !same(u.id, user_id) && inEvent(u.id, event_id) && match(name(u), keyword));
    if (pageNo) list = list.slice((Number(pageNo) - 1) * 10, Number(pageNo) * 10);
    h.reply(res, 200, 'Users', {
      users: list.map(u => ({
        id: u.id, username: name(u), company_name: u.company_name, image: h.imgPath(req) + u.image,
        room_access_key: keyOf(event_id, Number(user_id), u.id)
      }))
    });
  });

  // exhibitors with a chat contact: the contact's user id and room are what a chat needs
  app.post('/loadExhibitors', (req, res) => {
    const { event_id, user_id, keyword } = req.body;
    if (!db.users.some(u => same(u.id, user_id))) return h.reply(res, 401, 'Unknown user');
    const list = db.chat_exhibitors.filter(e => same(e.event_id, event_id) && !same(e.user_id, user_id) && match(e.name, keyword));
    h.reply(res, 200, 'Exhibitors', {
      exhibitors: list.map(e => ({
        id: e.user_id, name: e.name, email: e.email, image: h.imgPath(req) + e.image, username: e.name,
        room_access_key: keyOf(event_id, Number(user_id), e.user_id)
      }))
    });
  });
};

module.exports.socket = function (io, db, h) {
  const same = (a, b) => String(a) === String(b);
  const online = {}; // user id -> Set of socket ids
  const imgPath = socket => 'https://' + socket.handshake.headers.host + '/images/';
  const obj = p => (typeof p === 'string' ? JSON.parse(p) : p || {});
  const num = v => Number(v);

  function attach(socket, userId) {
    if (!userId) return;
    socket.userId = userId;
    (online[userId] = online[userId] || new Set()).add(socket.id);
  }
  function toUser(userId, event, payload) {
    for (const id of online[userId] || []) io.to(id).emit(event, payload);
  }
  function unread(userId) {
    return db.chats.filter(c => c.to_user_id === userId && !c.read).length;
  }
  function roomFor(p) {
    const a = num(p.from_user_id), b = num(p.toUserId || p.to_user_id), eventId = num(p.event_id);
    let room = db.chat_rooms.find(r => p.access_key && r.access_key === p.access_key);
    room = room || db.chat_rooms.find(r => same(r.event_id, eventId) && r.users.includes(a) && r.users.includes(b));
    if (!room && a && b && a !== b) {
      room = { id: h.nextId('chat_rooms'), event_id: eventId, users: [a, b], access_key: p.access_key || p.key || 'room-' + eventId + '-' + Math.min(a, b) + '-' + Math.max(a, b) };
      db.chat_rooms.push(room);
    }
    return room;
  }
  const chat = (c, socket) => ({
    from_user_id: c.from_user_id, to_user_id: c.to_user_id, message: c.message, type: c.type,
    thumb_path: c.image ? imgPath(socket) + c.image : '', time: c.time
  });

  io.on('connection', socket => {
    socket.on('reconnection', () => {});

    socket.on('m_conntected', p => {
      p = obj(p);
      attach(socket, num(p.user_id));
      io.emit('onlineUser', Object.keys(online).filter(id => online[id].size).map(Number));
      socket.emit('m_userTabTotalChatCount', { count: unread(num(p.user_id)) });
    });

    // the sender gets the room and its history; what was sent to them counts as read
    socket.on('m_createroom', p => {
      p = obj(p);
      const me = num(p.from_user_id);
      attach(socket, me);
      const room = roomFor(p);
      if (!room) return socket.emit('m_updateUser', { room: { room_id: 0, access_key: '' } });
      const chats = db.chats.filter(c => c.room_id === room.id);
      chats.filter(c => c.to_user_id === me).forEach(c => { c.read = true; });
      socket.emit('m_updateUser', {
        room: { room_id: room.id, access_key: room.access_key },
        chatRoom: { Chats: chats.map(c => chat(c, socket)) }
      });
    });

    socket.on('adduser', p => {
      p = obj(p);
      attach(socket, num(p.from_user_id));
      const room = roomFor(p);
      if (!room) return;
      socket.join('room' + room.id);
      socket.emit('joinRoom', { room_id: room.id, access_key: room.access_key });
    });

    // stores the message and delivers it to both users; an "image" field (base64) becomes a served image
    socket.on('sendToUserChat', p => {
      p = obj(p);
      const from = num(p.from_user_id), to = num(p.to_user_id);
      attach(socket, from);
      const roomId = num(p.room_id);
      const room = db.chat_rooms.find(r => r.id === roomId && r.users.includes(from)) || roomFor(p);
      if (!room || !room.users.includes(from) || !room.users.includes(to)) return;
      const c = {
        id: h.nextId('chats'), room_id: room.id, from_user_id: from, to_user_id: to, message: p.message || '',
        type: p.msg_type || 'text', time: p.time || Date.now(), read: false
      };
      if (p.image) {
        c.image = h.saveUpload({ originalname: 'chat.jpg', buffer: Buffer.from(p.image, 'base64') });
        c.type = 'image';
      }
      db.chats.push(c);
      const out = Object.assign({ room_id: room.id, access_key: room.access_key }, chat(c, socket));
      toUser(from, 'updateUserChat', out);
      toUser(to, 'updateUserChat', out);
      toUser(to, 'm_userTabTotalChatCount', { count: unread(to) });
    });

    socket.on('disconnect', () => {
      if (socket.userId && online[socket.userId]) online[socket.userId].delete(socket.id);
    });
  });
};
